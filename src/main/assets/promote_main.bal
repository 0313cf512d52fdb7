# The promote screen (promote): header with back button; promote_scrollview's panel gets the mode's layout; promote_checkbg is the payment check overlay.
promote_header Panel - 0 0 323 55 color=#FFFFFFFF
promote_header_lbl Label - 0 0 320 55 textColor=#FF101820 textSize=18 gravity=center
promote_backbtn Label - 0 0 55 55 text=< textColor=#FF101820 textSize=24 gravity=center
line Panel - 0 55 320 1 color=#FFDDDDDD
promote_scrollview ScrollView - 0 56 320 424 color=#FFFFFFFF
promote_checkbg Panel - 0 56 320 424 color=#FFFFFFFF visible=false
promote_check_icon Label promote_checkbg 0 16 320 176 textSize=57 gravity=center
promote_check_text Label promote_checkbg 16 202 288 222 textColor=#FF37474F textSize=16 gravity=center_horizontal|top
