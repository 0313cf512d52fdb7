# The welcome screen (main). One view a line: name type parent left top width height [props].
login_player_view Panel - 0 0 320 480 color=#FF101820
login_cover_bg Panel - 0 0 320 480 color=#66000000
login_logo_name Label - 60 215 200 50 text=VOWAVE textColor=#FFFFFFFF textSize=28 gravity=center
login_login_whitebg Panel - 200 408 30 30 color=#FFFFFFFF
login_register_whitebg Panel - 90 408 30 30 color=#FFFFFFFF
login_login_blackbg Panel - 0 0 60 60 color=#FF000000
login_skip_blackbg Panel - 0 0 60 60 color=#FF000000
login_btn_signup Label - 32 403 112 38 text="SIGN UP" textColor=#FF101820 color=#FFFFFFFF gravity=center
login_btn_login Label - 176 403 112 38 text="SIGN IN" textColor=#FFFFFFFF color=#FF1E88E5 gravity=center
login_btn_skip Label - 32 441 256 36 text="Skip for now" textColor=#FFB0BEC5 gravity=center
login_circle1 Panel - 145 355 8 8 color=#FFFFFFFF
login_circle2 Panel - 156 355 8 8 color=#FF808080
login_circle3 Panel - 167 355 8 8 color=#FF808080
login_bg Panel - 0 0 320 480 visible=false
login_lbl_title_signin Label - 32 24 80 40 visible=false
line_sawp Panel - 38 64 67 2 visible=false
login_lbl_title_sigup Label - 112 24 112 40 visible=false
