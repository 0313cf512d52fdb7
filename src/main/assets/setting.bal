# The settings screen (setting). One view a line: name type parent left top width height [props].
# The header with its title and back button, a line, the menu list and one scroll view per page
# below them; a page's views sit in its scroll view. Pages without a menu entry stay hidden.
setting_header Panel - 0 0 320 55 color=#FF1E88E5
setting_header_lbl Label setting_header 0 0 320 55 text=Settings textColor=#FFFFFFFF textSize=18 gravity=center
setting_backbtn Label - 0 0 55 55 text=< textColor=#FFFFFFFF textSize=24 gravity=center
save_settings Label - 245 5 60 40 text=Save textColor=#FFFFFFFF gravity=center visible=false
line Panel - 0 55 320 1 color=#FFB0BEC5
setting_menu_main_listview ListView - 0 56 320 424
setting_editprofile_scrollview ScrollView - 0 56 320 424 visible=false
editaccount_submit Label - 260 420 50 50 text=OK textColor=#FFFFFFFF color=#FF1E88E5 gravity=center visible=false
setting_social_scrollview ScrollView - 0 56 320 424 visible=false
social_submit Label - 260 420 50 50 text=OK textColor=#FFFFFFFF color=#FF1E88E5 gravity=center visible=false
setting_term_scrollview ScrollView - 0 56 320 424 visible=false
setting_privacy_scrollview ScrollView - 0 56 320 424 visible=false
setting_privacysetting_scrollview ScrollView - 0 56 320 424 visible=false
setting_contact_scrollview ScrollView - 0 56 320 424 visible=false
setting_accountset_scrollview ScrollView - 0 56 320 424 visible=false
accountset_panel_details Panel setting_accountset_scrollview 16 20 288 40
accountset_panel_panel Panel setting_accountset_scrollview 0 60 320 130
accountset_lbl1 Label accountset_panel_panel 16 20 112 40
accountset_username EditText accountset_panel_panel 128 20 176 40
accountset_checkuser_lable Label accountset_panel_panel 264 20 40 40
accountset_checkuser_progress ProgressBar accountset_panel_panel 274 30 20 20 visible=false
accountset_lbl2 Label accountset_panel_panel 16 70 112 40
accountset_email EditText accountset_panel_panel 128 70 176 40
lblpassde Label setting_accountset_scrollview 16 176 304 30
accountset_submit Label setting_accountset_scrollview 260 300 50 50
setting_changepass_scrollview ScrollView - 0 56 320 424 visible=false
changepass_panel_details Panel setting_changepass_scrollview 16 20 288 40
changepass_panel_panel Panel setting_changepass_scrollview 0 60 320 130
changepass_textbox_lbl1 Label changepass_panel_panel 16 20 112 40
changepass_textbox_new EditText changepass_panel_panel 128 20 176 40 password=true
changepass_textbox_lbl2 Label changepass_panel_panel 16 70 112 40
changepass_textbox_repeat EditText changepass_panel_panel 128 70 176 40 password=true
changepass_submit Label setting_changepass_scrollview 260 300 50 50
setting_bank_scrollview ScrollView - 0 56 320 424 visible=false
bank_panel_details Panel setting_bank_scrollview 16 20 288 40
bank_panel_panel Panel setting_bank_scrollview 0 60 320 130
bank_textbox_paypa_lbll Label bank_panel_panel 16 20 64 40
bank_textbox_paypal EditText bank_panel_panel 80 20 224 40
bank_textbox_shetab_lbll Label bank_panel_panel 16 70 64 40
banck_shetab_slice1 EditText bank_panel_panel 80 70 54 40
banck_shetab_slice2 EditText bank_panel_panel 138 70 54 40
banck_shetab_slice3 EditText bank_panel_panel 195 70 54 40
banck_shetab_slice4 EditText bank_panel_panel 253 70 51 40
bank_icons ImageView bank_panel_panel 80 120 166 16
bank_submit Label setting_bank_scrollview 260 300 50 50
