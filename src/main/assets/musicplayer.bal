# The large player, in the scroll view of lmusic_panel.
musix_exit Label - 0 0 320 29 color=#FF1C1C28
img Panel - 142 8 35 15 color=#FF5C5C70
music_cover ImageView - 20 30 280 280 color=#FF37474F
music_title Label - 48 318 224 30 textColor=#FFFFFFFF textSize=18 gravity=center
music_subtitle Label - 48 343 224 20 textColor=#FFB0BEC5 textSize=12 gravity=center
music_like Label - 0 318 48 45 text=♥ textColor=#FFE91E63 textSize=18 gravity=center
music_dots Label - 272 318 38 45 text=••• textColor=#FFB0BEC5 textSize=14 gravity=center
music_seekbody Panel - 25 378 270 2 color=#FF424257
music_seekbuffer Panel - 25 378 1 2 color=#FF757575
music_seekbar Panel - 25 378 1 2 color=#FFFF4081
music_pointer Panel - 24 376 6 6 color=#FFFF4081
music_seek_toucharea Panel - 25 363 270 35
music_starttime Label - 25 384 40 26 text=0:00 textColor=#FF9E9E9E textSize=10 gravity=left|center_vertical
music_endtime Label - 255 384 40 26 text=0:00 textColor=#FF9E9E9E textSize=10 gravity=right|center_vertical
music_shufle Label - 10 400 50 50 text=⇄ textColor=#FF9E9E9E textSize=18 gravity=center
music_backward Label - 55 400 50 50 text=◀◀ textColor=#FFFFFFFF textSize=16 gravity=center
music_play Label - 135 400 50 50 textColor=#FFFFFFFF textSize=22 color=#FF3949AB gravity=center
music_forward Label - 215 400 50 50 text=▶▶ textColor=#FFFFFFFF textSize=16 gravity=center
music_repeat Label - 260 400 50 50 text=↻ textColor=#FF9E9E9E textSize=18 gravity=center
music_repost Label - 20 470 87 45 text=Repost textColor=#FFFFFFFF textSize=13 color=#FF262633 gravity=center
music_buy Label - 117 470 86 45 text=Buy textColor=#FFFFFFFF textSize=13 color=#FFE91E63 gravity=center
music_offline Label - 213 470 87 45 text=Offline textColor=#FFFFFFFF textSize=13 color=#FF262633 gravity=center
music_ads_panel Panel - 0 525 320 50 visible=false
ads_lbl Label music_ads_panel 0 0 320 50
music_cm_input Label - 20 585 280 40 text="  Add a comment..." textColor=#FF757575 textSize=13 color=#FF1C1C28 gravity=left|center_vertical
line Panel - 0 635 320 1 color=#FF2C2C3A
music_lyrics_title Label - 10 636 300 40 text=Lyrics textColor=#FF9E9E9E textSize=14 gravity=left|center_vertical
music_lyrics_showbtn Label - 10 636 300 40
music_lyrics Label - 0 676 320 0 visible=false
music_related Panel - 0 676 320 100
music_line Panel music_related 0 0 320 1 color=#FF2C2C3A
music_upnext Label music_related 10 1 300 40 text="Up next" textColor=#FFFFFFFF textSize=15 gravity=left|center_vertical
music_related_data Panel music_related 0 41 320 0
