# Welcome page 2: an icon band and a text.
scroll_text2_icon Panel - 0 0 320 96 color=#FF43A047
scroll_text2 Label - 0 96 320 144 text="Follow the artists you love" textColor=#FFFFFFFF textSize=20 gravity=center
