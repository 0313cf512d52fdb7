# Buy a track (promote, mode promote_buymusic), loaded into promote_scrollview's panel.
extra_promote_cover_music ImageView - -32 -96 384 384 color=#FF455A64
gradiant Panel - 0 0 320 192 color=#33000000
label1 Label - 16 0 288 80 text="BUY THIS TRACK" textColor=#FFFFFFFF textSize=26 gravity=center
whitepanel Panel - 0 192 320 96 color=#FFFFFFFF
buymusic_title Label - 16 192 288 50 textColor=#FF101820 textSize=20 gravity=center_vertical|left
buymusic_subtitle Label - 16 232 288 50 textColor=#FF78909C textSize=15 gravity=center_vertical|left
line Panel - 0 192 320 1 color=#FFDDDDDD
extra_promote_buymusic_payment_paypal RadioButton - 16 282 176 70 text="Pay in dollars" textColor=#FF37474F checked=true
extra_promote_buymusic_payment_shetab RadioButton - 192 282 112 70 text="Pay in Tomans" textColor=#FF37474F
txt2 Label - 16 352 288 40 text="You pay on the payment page; come back here to see the result." textColor=#FF78909C textSize=12 gravity=center_vertical|left
extra_promote_buymusic_submit Button - 16 392 288 50 text="NEXT >" textSize=12 enabled=false
img1 ImageView - 80 452 160 16 image=promote_img1.png
