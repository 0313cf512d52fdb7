# Login's header (login.java): the sign-in and sign-up titles and the line under the page shown; the pager of the two forms goes into login_bg.
login_bg Panel - 0 0 320 480 color=#FF000000
login_lbl_title_signin Label - 32 24 80 40 text="SIGN IN" textColor=#FFFFFFFF textSize=16 gravity=center
line_sawp Panel - 38 64 67 2 color=#FF1E88E5
login_lbl_title_sigup Label - 112 24 112 40 text="SIGN UP" textColor=#FFFFFFFF textSize=16 gravity=center
