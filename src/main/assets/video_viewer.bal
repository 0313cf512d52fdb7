# The video view (in videoplayer's vplayer_v): the video's picture and the full-screen label over
# its top-right corner.
vplayer_view ImageView - 0 0 320 179 color=#FF000000
player_fullscreen_lbl Label - 278 2 40 40 text=⛶ textColor=#FFFFFFFF textSize=20 color=#66000000 gravity=center
