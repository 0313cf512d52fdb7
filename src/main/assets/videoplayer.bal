# The video's page, in the scroll view of lvideo_panel: the video (video_viewer loads into vplayer_v),
# its title and artist, the buttons, the comment box, the lyrics and the videos up next.
vplayer_v Panel - 0 0 320 179 color=#FF000000
vplayer_title Label - 48 187 224 30 textColor=#FFFFFFFF textSize=18 gravity=center
vplayer_subtitle Label - 48 212 224 20 textColor=#FFB0BEC5 textSize=12 gravity=center
vplayer_like Label - 0 187 48 45 text=♥ textColor=#FFE91E63 textSize=18 gravity=center
vplayer_dots Label - 272 187 48 45 text=••• textColor=#FFB0BEC5 textSize=14 gravity=center
vplayer_repost Label - 20 252 87 45 text=Repost textColor=#FFFFFFFF textSize=13 color=#FF262633 gravity=center
vplayer_buy Label - 117 252 86 45 text=Buy textColor=#FFFFFFFF textSize=13 color=#FFE91E63 gravity=center
vplayer_offline Label - 213 252 87 45 text=Offline textColor=#FFFFFFFF textSize=13 color=#FF262633 gravity=center
video_ads_panel Panel - 0 307 320 50 visible=false
ads_lbl Label video_ads_panel 0 0 320 50
vplayer_cm_input Label - 20 367 280 40 text="  Add a comment..." textColor=#FF757575 textSize=13 color=#FF1C1C28 gravity=left|center_vertical
line Panel - 0 417 320 1 color=#FF2C2C3A
vplayer_lyrics_title Label - 10 418 300 40 text=Lyrics textColor=#FF9E9E9E textSize=14 gravity=left|center_vertical
vplayer_lyrics_showbtn Label - 10 418 300 40
vplayer_lyrics Label - 0 458 320 0 visible=false
vplayer_related Panel - 0 458 320 100
vplayer_line Panel vplayer_related 0 0 320 1 color=#FF2C2C3A
vplayer_upnext Label vplayer_related 10 1 300 40 text="Up next" textColor=#FFFFFFFF textSize=15 gravity=left|center_vertical
vplayer_related_data Panel vplayer_related 0 41 320 0
