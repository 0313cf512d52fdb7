# Promote your profile (promote, mode promote_profile), loaded into promote_scrollview's panel.
extra_promote_profile_cover ImageView - -32 -96 384 384 color=#FF455A64
gradiant Panel - 0 0 320 192 color=#33000000
whitepanel Panel - 0 192 320 96 color=#FFFFFFFF
txt1 Label - 16 192 288 90 text="Show your profile to more listeners. Choose how many views to buy." textColor=#FF37474F textSize=15 gravity=center_vertical|left
line Panel - 0 192 320 1 color=#FFDDDDDD
extra_promote_profile_lbl Label - 16 282 178 50 textColor=#FF101820 textSize=20 gravity=center_vertical|left
extra_promote_profile_mines Button - 194 282 50 50 text=- textSize=20 enabled=false
extra_promote_profile_plus Button - 254 282 50 50 text=+ textSize=20 enabled=false
extra_promote_profile_paypal RadioButton - 16 332 176 70 text="Pay in dollars" textColor=#FF37474F
extra_promote_profile_shetab RadioButton - 192 332 112 70 text="Pay in Tomans" textColor=#FF37474F
txt2 Label - 16 402 288 40 text="You pay on the payment page; come back here to see the result." textColor=#FF78909C textSize=12 gravity=center_vertical|left
extra_promote_profile_submit Button - 16 442 288 50 text="NEXT >" textSize=12 enabled=false
img1 ImageView - 80 502 160 16 image=promote_img1.png
