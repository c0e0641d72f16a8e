package app.valvovan.android.base
