# Welcome page 1: an icon band and a text.
scroll_text1_icon Panel - 0 0 320 96 color=#FF1E88E5
scroll_text1 Label - 0 96 320 144 text="Listen to the newest music, every day" textColor=#FFFFFFFF textSize=20 gravity=center
