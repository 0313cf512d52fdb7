# The side menu, over the dark backdrop.
menu_text Label - 16 154 288 250
menu_user_img ImageView - 112 13 96 96 color=#FF5C6BC0
menu_circle Panel - 184 18 20 18 color=#FF4CAF50
menu_verify Label - 180 13 28 28 visible=false
menu_username_lbl Label - 16 109 288 30 textColor=#FFFFFFFF textSize=18 gravity=center
menu_payments Label - 16 134 288 20 textColor=#FF9E9E9E textSize=11 gravity=center
menu_promote Label - 16 190 288 35 text="Promote your profile" textColor=#FFFFFFFF textSize=16 gravity=left|center_vertical
menu_charts Label - 16 233 288 35 text=Charts textColor=#FFFFFFFF textSize=16 gravity=left|center_vertical
menu_settings Label - 16 276 288 35 text=Settings textColor=#FFFFFFFF textSize=16 gravity=left|center_vertical
menu_logout Label - 16 319 288 35 text="Log out" textColor=#FFFF8A80 textSize=16 gravity=left|center_vertical
menu_toggle_quality Label - 100 405 120 45 visible=false
caption1 Label - 0 450 320 20 text=VOWAVE textColor=#FF757575 textSize=11 gravity=center
