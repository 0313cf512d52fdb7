# A downloaded track's quick menu: copy link, share, delete.
menu_fast_bg Panel - 0 360 320 120 color=#FF262633
menufast_copylinkicon Label menu_fast_bg 0 0 48 40 text=⎘ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_shareicon Label menu_fast_bg 0 40 48 40 text=↗ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_delete_posticon Label menu_fast_bg 0 80 48 40 text=✕ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_copylink Label menu_fast_bg 48 0 256 40 text="Copy link" textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_share Label menu_fast_bg 48 40 256 40 text=Share textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_delete_post Label menu_fast_bg 48 80 256 40 text=Delete textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_link1 Panel menu_fast_bg 48 40 272 1 color=#FF3A3A4A
menufast_link2 Panel menu_fast_bg 48 80 272 1 color=#FF3A3A4A
