# Welcome page 3: an icon band and a text.
scroll_text3_icon Panel - 0 0 320 96 color=#FFFB8C00
scroll_text3 Label - 0 96 320 144 text="Promote your music to new listeners" textColor=#FFFFFFFF textSize=20 gravity=center
