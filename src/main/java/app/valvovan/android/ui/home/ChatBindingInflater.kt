/*
 * Adapts FragmentChatBinding.inflate to a plain three-argument function type, so code that expects
 * an inflater lambda can take this singleton object in place of a method reference.
 */
package app.valvovan.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import app.valvovan.android.databinding.FragmentChatBinding

internal object ChatBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChatBinding {
        return FragmentChatBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
