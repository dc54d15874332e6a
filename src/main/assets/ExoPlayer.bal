# Layout "ExoPlayer" (the video ad), read by anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout.
# Format: see 1.bal.
variant 320 480 1
SimpleExoPlayerViewWrapper SimpleExoPlayerView1 SimpleExoPlayerView1 0 0 -1 -1
