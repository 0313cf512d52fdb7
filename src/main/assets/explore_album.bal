# An album post in the explore list: the card of a sound post with the album mark in its bar.
explore_music_bg Panel - 5 5 310 195 color=#FFFFFFFF
bg Panel explore_music_bg 0 0 310 155 color=#FF1B5E20
explore_music_cover ImageView bg 0 -93 310 310
explore_music_avatar ImageView bg 15 15 40 40 color=#FF90A4AE
explore_music_verify_img ImageView bg 47 21 12 12 color=#FF29B6F6 visible=false
explore_music_title Label bg 55 15 175 18 textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
explore_music_subtitle Label bg 55 28 175 23 textColor=#FFE0E0E0 textSize=11 gravity=left|center_vertical
explore_music_genre Label bg 230 15 75 18 textColor=#FFFFFFFF textSize=10 gravity=right|center_vertical
controll_btn Panel explore_music_bg 0 145 310 50 color=#FFFFFFFF
exploreicon Label controll_btn 10 19 18 18 text=♫ textColor=#FF43A047 textSize=13 gravity=center
explore_album_count Label controll_btn 28 19 80 18 text=Album textColor=#FF616161 textSize=11 gravity=left|center_vertical
explore_music_timeago Label controll_btn 210 5 50 50 textColor=#FF9E9E9E textSize=9 gravity=center
explore_music_more_btn Label controll_btn 260 5 50 50 text=••• textColor=#FF424242 textSize=14 gravity=center
