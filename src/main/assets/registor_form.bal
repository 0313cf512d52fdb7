# The sign-up page (login.java): email, username, first and last name, password (each on its background, the two checked ones with a progress and a tick/cross), the register button, the error line and the social buttons.
register_panel_username_bg Panel - 32 0 256 34 color=#FF3E3E3E
register_mail EditText register_panel_username_bg 20 -10 216 53 hint=Email textColor=#FFFFFFFF textSize=15
regiser_checkmail_progress ProgressBar register_panel_username_bg 251 10 20 20 visible=false
regiser_checkmail_lable Label register_panel_username_bg 216 0 40 40 textSize=18 gravity=center visible=false
panel1 Panel - 32 50 256 31 color=#FF3E3E3E
register_username EditText panel1 20 -10 216 53 hint=Username textColor=#FFFFFFFF textSize=15
regiser_checkuser_progress ProgressBar panel1 251 10 20 20 visible=false
regiser_checkuser_lable Label panel1 216 0 40 40 textSize=18 gravity=center visible=false
panel2 Panel - 32 98 256 31 color=#FF3E3E3E
register_firstname EditText panel2 20 -10 104 53 hint="First name" textColor=#FFFFFFFF textSize=15
register_lastname EditText panel2 128 -10 108 53 hint="Last name" textColor=#FFFFFFFF textSize=15
register_panel_password_bg Panel - 32 146 256 31 color=#FF3E3E3E
register_edit_password EditText register_panel_password_bg 20 -10 216 53 hint=Password password=true textColor=#FFFFFFFF textSize=15
register_btn_register Label - 32 194 256 40 text=REGISTER textColor=#FFFFFFFF textSize=16 color=#FF1E88E5 gravity=center
register_lbl_error Label - 32 242 256 30 textColor=#FFFF5252 textSize=14 gravity=center
label1 Label - 80 277 160 35 text="or connect with" textColor=#FFB0BEC5 textSize=14 gravity=center
login_facebook Label - 32 327 45 45 text=f textColor=#FFFFFFFF textSize=20 color=#FF3B5998 gravity=center
login_twitter Label - 102 327 48 45 text=t textColor=#FFFFFFFF textSize=20 color=#FF1DA1F2 gravity=center
login_google Label - 174 327 42 45 text=G textColor=#FFFFFFFF textSize=20 color=#FFDB4437 gravity=center
login_instagram Label - 242 327 46 45 text=i textColor=#FFFFFFFF textSize=20 color=#FFC13584 gravity=center
line Panel - 32 294 43 2 color=#FF808080
line2 Panel - 245 294 43 2 color=#FF808080
