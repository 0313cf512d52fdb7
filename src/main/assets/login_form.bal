# The sign-in page (login.java): username and password fields on their backgrounds, the sign-in button, the error line and the social buttons.
login_panel_username_bg Panel - 32 0 256 38 color=#FF3E3E3E
login_edit_username EditText login_panel_username_bg 20 0 216 38 hint=Username textColor=#FFFFFFFF textSize=15
login_panel_password_bg Panel - 32 48 256 38 color=#FF3E3E3E
login_edit_password EditText login_panel_password_bg 20 0 216 38 hint=Password password=true textColor=#FFFFFFFF textSize=15
login_btn_join Label - 32 101 256 40 text="SIGN IN" textColor=#FFFFFFFF textSize=16 color=#FF1E88E5 gravity=center
login_lbl_error Label - 32 148 256 30 textColor=#FFFF5252 textSize=14 gravity=center
label1 Label - 80 203 160 45 text="or connect with" textColor=#FFB0BEC5 textSize=14 gravity=center
login_facebook Label - 32 263 45 45 text=f textColor=#FFFFFFFF textSize=20 color=#FF3B5998 gravity=center
login_twitter Label - 102 263 48 45 text=t textColor=#FFFFFFFF textSize=20 color=#FF1DA1F2 gravity=center
login_google Label - 174 263 42 45 text=G textColor=#FFFFFFFF textSize=20 color=#FFDB4437 gravity=center
login_instagram Label - 242 263 46 45 text=i textColor=#FFFFFFFF textSize=20 color=#FFC13584 gravity=center
line Panel - 32 228 43 2 color=#FF808080
line2 Panel - 245 228 43 2 color=#FF808080
