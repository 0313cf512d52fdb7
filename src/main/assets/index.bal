# The home screen (index). One view a line: name type parent left top width height [props].
# The explore list; the header is drawn over its top edge.
customlistview1 ScrollView - 0 50 320 327 color=#FFE8EAF0
dwnshode Panel - 0 55 320 387 visible=false
panel3 Panel - 10 0 300 45 visible=false
acswitch1 Label - 240 0 64 38 visible=false
label6 Label - 0 10 288 24 visible=false
panel4 Panel - 0 39 320 1 visible=false
# Header
header_body Panel - -5 -4 330 59 color=#FF14141F
header_menu_tocharea Panel header_body 0 0 59 59
header_logo_gif Label header_body 15 12 151 35 text=VOWAVE textColor=#FFFFFFFF textSize=22 gravity=left|center_vertical
explor_selectortxt Label header_body 166 0 129 58 text=Explore textColor=#FF9FA8DA textSize=15 gravity=right|center_vertical
explor_selectortxt_arrow Label header_body 295 4 17 54 text=▾ textColor=#FF9FA8DA textSize=15 gravity=center
header_icon Label header_body 256 3 48 55 visible=false
header_menu_bars Label - -15 16 25 25 text=☰ textColor=#FFFFFFFF textSize=17 gravity=right|center_vertical
# Tabs over the list: following feed, downloads, chart, search, profiles
pnl_following_bg Panel - 0 55 320 375 visible=false
followingfeed Label pnl_following_bg 0 0 330 59
ofmusic Label pnl_following_bg 96 0 214 59
download_panel Panel - 0 55 320 375 color=#FFF7F7FA visible=false
panel1 Panel download_panel 10 10 300 35 color=#FFFFFFFF
imageview1 ImageView panel1 2 3 24 16 color=#FF3949AB
label1 Label panel1 32 0 256 21 text=Downloads textColor=#FF212121 textSize=15 gravity=left|center_vertical
lind_dwn Panel panel1 0 26 320 6 color=#FFE8EAF6
download_search_lblbg Panel download_panel 10 50 300 35 visible=false
download_search_magnify Label download_panel 10 50 35 35 visible=false
download_search_lbledit Label download_panel 45 50 259 35 visible=false
download_search_close Label download_panel 275 50 35 35 visible=false
download_dontexist_image Label download_panel 120 93 80 80 text=♪ textColor=#FF9FA8DA textSize=44 color=#FFE8EAF6 gravity=center
download_dontexist_lbl Label download_panel 16 173 288 50 text="No downloads yet" textColor=#FF757575 textSize=14 gravity=center
chart_scrollview ScrollView - 0 55 320 375 visible=false
search Panel - 0 0 320 430 visible=false
search_featuser ScrollView search 0 55 320 375 color=#FFF2F2F5
search_recently Panel search 0 55 320 375 visible=false
search_result Panel search 0 55 320 375 visible=false
profile_user_skip Panel - 0 55 320 375 visible=false
skippic Label profile_user_skip 120 50 80 80
skiplbl Label profile_user_skip 16 160 288 100
profile_panel Panel - 0 0 320 430 color=#FF1B1B28 visible=false
profile_head_panel Panel profile_panel 0 0 320 188 color=#FF303F9F
profile_cover ImageView profile_head_panel -935 0 1095 188
profile_bggradiant Panel profile_head_panel 0 0 320 188 color=#33000000
profile_menu_scroll Panel profile_head_panel 0 148 320 40 color=#FF283593
profile_avatar ImageView profile_head_panel 120 30 80 80 color=#FF7986CB
profile_circle Panel profile_head_panel 180 36 11 11 color=#FF4CAF50
profile_verify Label profile_head_panel 178 32 20 20 visible=false
profile_username Label profile_head_panel 15 115 290 30 textColor=#FFFFFFFF textSize=17 gravity=center
profile_viewnumber Label profile_head_panel 64 146 64 16 text=0 textColor=#FFFFFFFF textSize=12 gravity=center
profile_postsnumber Label profile_head_panel 128 146 64 16 text=0 textColor=#FFFFFFFF textSize=12 gravity=center
profile_followernumber Label profile_head_panel 192 146 64 16 text=0 textColor=#FFFFFFFF textSize=12 gravity=center
profile_viewnumberlbl Label profile_head_panel 64 163 64 14 text=Views textColor=#FFC5CAE9 textSize=10 gravity=center
profile_postsnumberlbl Label profile_head_panel 128 163 64 14 text=Posts textColor=#FFC5CAE9 textSize=10 gravity=center
profile_followernumberlbl Label profile_head_panel 192 163 64 14 text=Followers textColor=#FFC5CAE9 textSize=10 gravity=center
profile_coverbtn Label profile_head_panel 275 0 45 45 visible=false
profile_add_panl Panel profile_panel 260 320 50 50 color=#FFE91E63
profile_add_lable Label profile_add_panl 0 0 50 50 text=+ textColor=#FFFFFFFF textSize=26 gravity=center
profile_follow_progress Panel profile_add_panl 0 0 50 50 visible=false
# Large players
lvideo_panel Panel - 0 55 320 375 color=#FF101018 visible=false
lvideo_panelbg Panel lvideo_panel 0 0 320 55 color=#FF101018
lvideo_scrollview ScrollView lvideo_panel 0 0 320 375
svideo_panel Panel - 203 361 112 64 color=#FF000000 visible=false
lmusic_panel Panel - 0 55 320 375 color=#FF101018 visible=false
lmusic_panelbg Panel lmusic_panel 0 0 320 55 color=#FF101018
lmusic_scrollview ScrollView lmusic_panel 0 0 320 375
# Footers: signed in, and skip mode
footer_body Panel - 0 430 320 50 color=#FF14141F
explor_icon_button Label footer_body 0 5 64 40 text=Explore textColor=#FFFFFFFF textSize=12 gravity=center
home_icon_button Label footer_body 64 5 64 40 text=Home textColor=#FF9FA8DA textSize=12 gravity=center
play_icon_button Label footer_body 128 5 64 40 text=Offline textColor=#FF9FA8DA textSize=12 gravity=center
search_icon_button Label footer_body 192 5 64 40 text=Search textColor=#FF9FA8DA textSize=12 gravity=center
profile_icon_button Label footer_body 256 5 64 40 text=Profile textColor=#FF9FA8DA textSize=12 gravity=center
footer_skipmode Panel - 0 430 320 50 color=#FF14141F visible=false
explor_icon_button_skip Label footer_skipmode 0 5 80 40 text=Explore textColor=#FFFFFFFF textSize=12 gravity=center
chart_icon_button_skip Label footer_skipmode 80 5 80 40 text=Charts textColor=#FF9FA8DA textSize=12 gravity=center
search_icon_button_skip Label footer_skipmode 160 5 80 40 text=Search textColor=#FF9FA8DA textSize=12 gravity=center
profile_icon_button_skip Label footer_skipmode 240 5 80 40 text="Sign in" textColor=#FF9FA8DA textSize=12 gravity=center
dlinpro Label - 15 17 25 25 visible=false
# The small player, above the footer
player_small_panel Panel - -1 396 323 35 color=#FF3949AB visible=false
player_mode_small Label player_small_panel 5 0 35 35 textColor=#FFFFFFFF textSize=16 gravity=center
player_title Label player_small_panel 40 1 200 20 textColor=#FFFFFFFF textSize=13 gravity=left|center_vertical
player_subtitle Label player_small_panel 40 17 200 20 textColor=#FFC5CAE9 textSize=11 gravity=left|center_vertical
player_during Label player_small_panel 240 0 40 35 textColor=#FFC5CAE9 textSize=10 gravity=center
player_small_panel_closimg Label player_small_panel 296 12 12 12 text=x textColor=#FFFFFFFF textSize=10 gravity=center
player_small_close Panel player_small_panel 280 0 42 35
player_small_seekbar Panel player_small_panel 0 0 0 2 color=#FFFF4081
player_small_seekbar_join Panel player_small_panel 0 0 0 5
# A profile's quick view
quick_bg Panel - 0 0 320 480 color=#CC000000 visible=false
quick_main Panel quick_bg 16 144 288 222 color=#FF1B1B28
quick_cover ImageView quick_main 0 0 288 222
quick_profile_gradient Panel quick_main 1 1 286 220
quick_avatar ImageView quick_main 96 30 96 96
quick_username Label quick_main 15 131 258 30
quickview_viewnumber Label quick_main 48 166 64 15
quickview_postsnumber Label quick_main 112 166 64 15
quickview_followernumber Label quick_main 176 166 64 15
quickview_viewlbl Label quick_main 48 182 64 12
quickview_postslbl Label quick_main 112 182 64 12
quickview_followerlbl Label quick_main 176 182 64 12
# The dark backdrop of the side menu and the quick menus
appblackbg Panel - 0 0 320 480 color=#F00A0A12 visible=false
# A post's quick menu
menu_fast_bg Panel - 0 230 320 250 color=#FF262633 visible=false
menufast_artist_icon Label menu_fast_bg 0 0 48 40 text=♫ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_copylinkicon Label menu_fast_bg 0 40 48 40 text=⎘ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_shareicon Label menu_fast_bg 0 80 48 40 text=↗ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_comment_posticon Label menu_fast_bg 0 120 48 40 text=✎ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_delete_posticon Label menu_fast_bg 0 160 48 40 text=✕ textColor=#FF9FA8DA textSize=16 gravity=center
menufast_promote_posticon Label menu_fast_bg 0 200 48 40 text=★ textColor=#FFFFD54F textSize=16 gravity=center
menufast_artist Label menu_fast_bg 48 0 256 40 text="Go to artist" textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_copylink Label menu_fast_bg 48 40 256 40 text="Copy link" textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_share Label menu_fast_bg 48 80 256 40 text=Share textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_comment_post Label menu_fast_bg 48 120 256 40 text=Comments textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_delete_post Label menu_fast_bg 48 160 256 40 text=Delete textColor=#FFFFFFFF textSize=14 gravity=left|center_vertical
menufast_promote_post Label menu_fast_bg 48 200 256 40 text="Promote this post" textColor=#FFFFD54F textSize=14 gravity=left|center_vertical
menufast_link1 Panel menu_fast_bg 48 40 272 1 color=#FF3A3A4A
menufast_link2 Panel menu_fast_bg 48 80 272 1 color=#FF3A3A4A
menufast_link3 Panel menu_fast_bg 48 120 272 1 color=#FF3A3A4A
menufast_link4 Panel menu_fast_bg 48 160 272 1 color=#FF3A3A4A
menufast_link5 Panel menu_fast_bg 48 200 272 1 color=#FF3A3A4A
menufast_delete_artist_touch Panel menu_fast_bg 0 0 320 40
menufast_copylink_touch Panel menu_fast_bg 0 40 320 40
menufast_share_touch Panel menu_fast_bg 0 80 320 40
menufast_comment_post_touch Panel menu_fast_bg 0 120 320 40
menufast_delete_post_touch Panel menu_fast_bg 0 160 320 40
menufast_promote_post_touch Panel menu_fast_bg 0 200 320 40
