package app.melnevio.android.ui.editsim
