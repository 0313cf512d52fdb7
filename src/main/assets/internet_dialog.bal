# Shown over the home screen when a request fails; a tap retries.
bg_internet_dialog Panel - 0 0 320 480 color=#99000000
bg Panel bg_internet_dialog 64 144 192 192 color=#FFFFFFFF
label1 Label bg 0 0 192 128 text="No connection" textColor=#FF212121 textSize=17 gravity=center
label2 Label bg 16 128 160 64 text="Tap to try again" textColor=#FF3949AB textSize=13 gravity=center
