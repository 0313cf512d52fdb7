# The verification screen (login.java, after register): it covers the forms; the code field, its error line and the resend label.
bg Panel - 0 0 320 480 color=#FF101820
imageview1 ImageView - 112 96 96 96 color=#FF1E88E5
lbl1 Label - 16 208 288 25 text="Verify your account" textColor=#FFFFFFFF textSize=18 gravity=center
lbl Label - 16 233 288 30 text="Enter the 5-digit code that we sent you" textColor=#FFB0BEC5 textSize=14 gravity=center
verify_edit_code EditText - 64 279 192 60 hint=Code textColor=#FFFFFFFF textSize=22 gravity=center
verify_error_lbl Label - 32 349 256 25 textColor=#FFFF5252 textSize=14 gravity=center
verify_resend Label - 32 384 256 25 text="Resend Code after 01:00" textColor=#FF64B5F6 textSize=14 gravity=center
