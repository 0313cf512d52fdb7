# The photos page (instagram_photos): a web view over the whole screen.
instagram_photos_webview WebView - 0 0 320 480
