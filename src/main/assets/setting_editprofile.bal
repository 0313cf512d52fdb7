# The edit-profile page, loaded into setting_editprofile_scrollview's panel: a label and its field
# a row; the location list (under the location field) stays hidden.
lbl1 Label - 16 20 80 40 text="First name" textColor=#FF37474F gravity=left|center_vertical
editprofile_fname EditText - 96 20 208 40
lbl2 Label - 16 70 80 40 text="Last name" textColor=#FF37474F gravity=left|center_vertical
editprofile_lname EditText - 96 70 208 40
lbl4 Label - 16 120 80 40 text=Mobile textColor=#FF37474F gravity=left|center_vertical
editprofile_mobile EditText - 96 120 208 40
lbl5 Label - 16 170 80 40 text=Location textColor=#FF37474F gravity=left|center_vertical
editprofile_location EditText - 96 170 208 40
lbl6 Label - 16 220 80 40 text=Website textColor=#FF37474F gravity=left|center_vertical
editprofile_website EditText - 96 220 208 40
lbl7 Label - 16 270 80 40 text="About me" textColor=#FF37474F gravity=left|center_vertical
editprofile_aboutme EditText - 96 270 208 100 gravity=left|top
editprofile_location_list ListView - 96 210 208 120 visible=false
