# A downloaded track in the download list.
download_row_image ImageView - 10 5 50 50 color=#FF26A69A
download_row_title Label - 70 6 205 24 textColor=#FF212121 textSize=14 gravity=left|center_vertical
download_row_subtitle Label - 70 30 205 22 text=Downloaded textColor=#FF757575 textSize=11 gravity=left|center_vertical
checkdwn Label - 285 20 20 20 text=✓ textColor=#FF43A047 textSize=14 gravity=center
download_progressbar ProgressBar - 285 20 20 20 visible=false
line Panel - 70 60 250 1 color=#FFE0E0E0
