package app.valvovan.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun newUserLandsOnLoginAfterSettingsAndPackages() {
        val activity = launch().get()
        activity.waitFor(R.id.loginFragment)
        assertTrue(AppData.settingModel != null && AppData.packageModel != null)
        assertEquals(false, AppData.user?.vipStatus ?: false)
    }

    @Test
    fun storedSessionLandsOnHome() {
        signIn()
        launch().get().waitFor(R.id.homeFragment)
    }
}
