# The browser screen (browser.java): one web view that fills it.
browser_view WebView - 0 0 320 480
