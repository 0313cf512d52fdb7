# Go pro (promote, mode promote_gopro), loaded into promote_scrollview's panel.
extra_promote_cover_gopro ImageView - -32 -96 384 384 color=#FF455A64
gradiant Panel - 0 0 320 192 color=#33000000
label1 Label - 16 0 288 80 text="GO PRO" textColor=#FFFFFFFF textSize=30 gravity=center
whitepanel Panel - 0 192 320 96 color=#FFFFFFFF
txt1 Label - 16 192 288 200 text="Pro members listen without limits. Choose a package: it starts on the day you pay and lasts for the period you choose." textColor=#FF37474F textSize=15 gravity=center_vertical|left
line Panel - 0 192 320 1 color=#FFDDDDDD
extra_promote_pro_type Spinner - 16 392 288 50
arrow Label - 254 392 50 50 text=v textColor=#FF607D8B textSize=18 gravity=center
extra_promote_pro_payment_paypal RadioButton - 16 442 176 70 text="Pay in dollars" textColor=#FF37474F
extra_promote_pro_payment_shetab RadioButton - 192 442 112 70 text="Pay in Tomans" textColor=#FF37474F
txt2 Label - 16 512 288 40 text="You pay on the payment page; come back here to see the result." textColor=#FF78909C textSize=12 gravity=center_vertical|left
extra_promote_pro_submit Button - 16 552 288 50 text="NEXT >" textSize=12 enabled=false
img1 ImageView - 80 612 160 16 image=promote_img1.png
