# A row of a small list: a square cover, three lines of text and a line under them.
smalllist_related_cover ImageView - 20 3 50 50 color=#FF90A4AE
smalllist_related_title Label - 80 2 224 25 textColor=#FF212121 textSize=14 gravity=left|center_vertical
smalllist_related_subtitle Label - 80 16 224 25 textColor=#FF616161 textSize=11 gravity=left|center_vertical
smalllist_related_thirdline Label - 80 31 224 22 textColor=#FF3949AB textSize=10 gravity=left|center_vertical
line Panel - 80 55 240 1 color=#FFE0E0E0
