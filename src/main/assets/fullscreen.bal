# The video on the whole screen (fullscreen): the player's panel and the title over its top.
vplayer_full Panel - 0 0 320 480 color=#FF000000
fullscreen_title Label - 5 5 305 30 textColor=#FFFFFFFF textSize=16 gravity=left|center_vertical
