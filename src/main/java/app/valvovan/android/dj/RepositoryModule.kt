/*
 * Registers BoardingRepository as a Koin singleton, built without arguments.
 */
package app.valvovan.android.dj

import app.valvovan.android.network.BoardingRepository
import org.koin.dsl.module

val repositoryModule = module {
    single { BoardingRepository() }
}
