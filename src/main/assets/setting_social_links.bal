# The social-links page, loaded into setting_social_scrollview's panel: a label and its field a row.
lbl1 Label - 16 20 80 40 text=Facebook textColor=#FF37474F gravity=left|center_vertical
social_facebook EditText - 96 20 208 40
lbl2 Label - 16 70 80 40 text=Instagram textColor=#FF37474F gravity=left|center_vertical
social_instagram EditText - 96 70 208 40
lbl3 Label - 16 120 80 40 text=Twitter textColor=#FF37474F gravity=left|center_vertical
social_twitter EditText - 96 120 208 40
lbl4 Label - 16 170 80 40 text=Telegram textColor=#FF37474F gravity=left|center_vertical
social_telegram EditText - 96 170 208 40
lbl5 Label - 16 220 80 40 text=SoundCloud textColor=#FF37474F gravity=left|center_vertical
social_soundcloud EditText - 96 220 208 40
lbl6 Label - 16 270 80 40 text=YouTube textColor=#FF37474F gravity=left|center_vertical
social_youtube EditText - 96 270 208 40
