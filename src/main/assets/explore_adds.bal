# An advertisement in the explore list: its picture with a title and a line under it.
panel1 Panel - 5 5 310 104 color=#FF37474F
explore_adds_image ImageView panel1 0 0 310 104
lbl Label panel1 277 8 25 12 text=Ad textColor=#FF212121 textSize=8 color=#FFFFD54F gravity=center
explore_adds_title Label panel1 12 64 284 22 textColor=#FFFFFFFF textSize=15 gravity=left|center_vertical
explore_adds_subtitle Label panel1 12 82 284 22 textColor=#FFECEFF1 textSize=11 gravity=left|center_vertical
