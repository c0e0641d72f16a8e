/*
 * Shows the conversation history screen. On setup it asks the view model for the inbox, but the
 * list itself is built from the shared history list held in AppData. Localized title and
 * empty-state text come from the shared settings model. Tapping a row, or receiving a
 * start-conversation result, opens the chat screen with a thread id; for a new chat that id is
 * empty.
 */
package app.valvovan.android.ui.home

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AppData
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.databinding.FragmentHistoryBinding
import app.valvovan.android.network.models.Conversation
import app.valvovan.android.ui.home.adapter.HistoryAdapter
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.show
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment :
    BaseFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel:SharedViewModel by sharedViewModel()
    /**
     * Replaced with a new adapter each time the shared history list emits a non-empty value.
     */
    var adapter: HistoryAdapter? = null
    override val statusBarType: BaseFragment.BarColorType
        get() = BarColorType.DARK

    override fun initUI() {
       viewModel.getInboxMain()
    }

    override fun observers() {
       sharedViewModel.settingModel.observe(viewLifecycleOwner){

           // Each label is set only when the settings, localizations and that label are all
           // present; otherwise the text from the layout stays.
           it?.localizations?.app?.let { app ->

               app.history?.let { history -> binding.toolbarTv.setText(history) }
           }
           it?.localizations?.app?.let { app ->
               app.noHistoryLabel?.let { label -> binding.noDataTv.setText(label) }
           }

       }

        observe(viewModel.inbox) {

        }

         // A null or empty list shows the no-data view and hides the list. Any other list rebuilds
         // the adapter and swaps the views back.
         AppData.sharedHistoryList.observe(viewLifecycleOwner) { threadList ->
             if (!threadList.isNullOrEmpty()) {
                 initAdapter(threadList)
                 binding.noData.hide()
                 binding.historyRv.show()
             } else {
                 binding.noData.show()
                 binding.historyRv.hide()
             }
         }


        /* On a "START_CONVERSATION" fragment result, open a new chat
           after a delay of 500 milliseconds. */

        setFragmentResultListener(HomeFragment.START_CONVERSATION){_,_ ->
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // One task per timer, so its thread ends here. The chat opens on the main
                    // thread, and only while this screen still has its view.
                    timer.cancel()
                    activity?.runOnUiThread { if (view != null) navigateWithArgs(
                        R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to "")
                    ) }
                }
            }, 500)

        }

    }

    override fun listeners() {
        binding.backIv.setOnClickListener {
            goBack()
        }
    }

    private fun initAdapter(threads: List<Conversation>) {
        // The click callback gets the tapped row's thread id and passes it as THREAD_ID, so the
        // chat screen opens that existing conversation.
        adapter = HistoryAdapter(threads) { threadId ->
            navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to threadId))
        }

        binding.historyRv.adapter = adapter
    }
}
