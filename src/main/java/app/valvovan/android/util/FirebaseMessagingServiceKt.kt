package app.valvovan.android.util
