# The video's small view (in index's svideo_panel): the video's picture over the whole panel.
vplayer_v_small ImageView - 0 0 112 64 color=#FF000000
