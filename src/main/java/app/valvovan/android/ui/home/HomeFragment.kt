/*
 * Home screen that takes a typed question, lists categories and their tasks ("logics"), and sends
 * taps to the chat screen, bottom sheets or landing pages. The shared category LiveData is turned
 * into an "all" entry followed by the real categories, which feeds CategoryAdapter; the chosen
 * category's logics go through selectList into LogicAdapter as a mixed list of header strings and
 * LogicModel rows. The settings model supplies the localized texts and switches the VIP layout,
 * both at setup and on later updates. Fragment results from sheets close conversations, open chat
 * after a 500 ms delay, show ads or play confetti. onResume first checks the activity intent for a
 * widget or notification launch, and otherwise may show a landing popup.
 */
package app.valvovan.android.ui.home

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AdsManager
import app.valvovan.android.AppData
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentHomeBinding
import app.valvovan.android.network.models.AppModel
import app.valvovan.android.network.models.Category
import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.ui.home.adapter.CategoryAdapter
import app.valvovan.android.ui.home.adapter.HistoryAdapter
import app.valvovan.android.ui.home.adapter.LogicAdapter
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.Presets
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.hideKeyboard
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.logI
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import java.util.Timer
import kotlin.concurrent.schedule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Koin's sharedViewModel scopes these to the activity, so other fragments see the same chat
     * and settings state; viewModel is scoped to this fragment.
     */
    val chatViewModel: ChatViewModel by sharedViewModel()
    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService: PrefService by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    var adapter: HistoryAdapter? = null
    var categoryAdapter: CategoryAdapter? = null
    var logicAdapter: LogicAdapter? = null

    /**
     * Index into the category list with the "all" entry at 0. It is kept across re-emissions of
     * the category list so the previous choice is restored when the adapter is rebuilt.
     */
    var selectedCategoryIndex: Int = 0

    override val statusBarType get() = BarColorType.DARK

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        val intent = requireActivity().intent
        if (intent != null && intent.action == "app.valvovan.android.ui.widget.action.ACTION_WIDGET_CLICK") {
            logI("NewAppWidget HomeFragment click")
            // Skipped when the activity was relaunched from recents, so an old widget intent does
            // not reopen the microphone chat.
            if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                // Clearing the action makes the widget branch run once; later onResume calls fall
                // through to the other branches.
                intent.action = ""
                navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.MICROPHONE to true))
            }
        } else if (intent != null && intent.action == "ACTION_NOTIFICATION") {
            receiveMessageShow(intent)
        } else {
            startLanding()
        }
    }


    override fun initUI() {
        viewModel.fetchCategory()
        // The FCM token is requested and saved only when notifications are enabled.
        if (AppData.notificationEnabled) setupFirebaseTokenListener()

        // Applies the cached settings at once; the settingModel observer handles later changes.
        AppData.settingModel?.let {
            setPage(it.localizations?.app)
            changeVipView(it.user?.data?.vipStatus?:false)
        }
        initLogicAdapter()
    }

    private fun startLanding() {
        val user = AppData.user
        // Only non-VIP users who have not seen the first popup qualify. A null user shows nothing.
        if (user != null && !user.vipStatus && !AppData.firstPopupShowed) {
            if (AppData.setting?.isLndFirst == true) {
                showLandingInit()
            } else if (AppData.homePagePopup.not()) {
                showLandingPage()
                AppData.homePagePopup = true
            }
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            setPage(it?.localizations?.app)
            changeVipView(it?.user?.data?.vipStatus?:false)
        }

        // Example: categories A (2 logics) and B (3 logics) give [All(5), A, B]. With
        // selectedCategoryIndex 2, B is marked selected and its 3 logics are listed.
        AppData.categoryList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val all =
                    AppData.settingModel?.localizations?.app?.all ?: ""
                val logics = mergeLogicList(it)
                val isAll = selectedCategoryIndex == 0
                val categoryAll = Category(all, logics, isAll)

                val categoryItem = ArrayList<Category>()
                categoryItem.addAll(it)
                // The merged "all" category is inserted at 0, which shifts each real category up
                // by one to match selectedCategoryIndex.
                categoryItem.add(0, categoryAll)
                if (!isAll) {
                    categoryItem[selectedCategoryIndex].selected = true
                }

                initCategoryAdapter(categoryItem)

                val selectedLogic = if (isAll) categoryItem[0] else categoryItem[selectedCategoryIndex]
                selectList(selectedLogic.logics, if (isAll) 0 else selectedCategoryIndex)
            }
        }

        setFragmentResultListener(CLOSE_CONVERSATION) { _, res ->
            val text = res[BaseSheetFragment.EXT1]?.toString() ?: ""
            if (text.isNotBlank()) {
                viewModel.closeConversation(text)
            }
        }

        setFragmentResultListener(START_CONVERSATION) { _, _ ->
            val timer = Timer()
            // Each result schedules a new Timer that navigates 500 ms later, while this screen
            // still has its view, and then ends its thread.
            timer.schedule(500) {
                timer.cancel()
                activity?.runOnUiThread { if (view != null) navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to "")) }
            }
        }

        setFragmentResultListener(CLOSE_LOGIC) { _, _ ->
            val timer = Timer()
            timer.schedule(500) {
                // Opens chat in logic mode 500 ms after the logic sheet reports back, posting to
                // the UI thread because Timer runs on its own thread.
                activity?.runOnUiThread { navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.LOGIC to true)) }
            }
        }

        setFragmentResultListener("SKIP_CLOSE") { _, _ ->
            if (AppData.user?.vipStatus == true) return@setFragmentResultListener
            AdsManager.fullAdsNow()
        }

        setFragmentResultListener("PURCHASE") { _, _ ->
            binding.konfettiView.start(Presets.rain())
        }
    }

    /**
     * Flattens the logics in category order; a logic in two categories appears twice.
     */
    private fun mergeLogicList(data: List<Category>): List<LogicModel> {
        val list = ArrayList<LogicModel>()
        data.forEach { category ->
            list.addAll(category.logics)
        }
        return list
    }

    override fun listeners() {
        binding.homeToolbar.settingIv.setOnClickListener {
            navigate(R.id.settingsFragment)
        }

        binding.constraintLayout2.setOnClickListener { hideKeyboard() }

        binding.premiumLayout.root.setOnSingleClickListener {
            // Logs the banner tap, then opens the landing page configured for the top banner.
            appsFlyerHelper.logEvent(requireContext(), "HOMEPAGE_TOPBANNER", null)
            showLandingPage(AppData.setting?.landingForTopBanner)
        }

        binding.homeToolbar.crownFl.setOnClickListener {
            appsFlyerHelper.logEvent(requireContext(), "HOMEPAGE_TOPICON", null)
            showLandingPage(AppData.setting?.landingForTopGear)
        }

        binding.homeToolbar.historyIv.setOnClickListener {
            navigate(R.id.historyFragment)
        }
        binding.homeToolbar.mainCl.setOnClickListener { hideKeyboard() }

        binding.sendIv.setOnClickListener {
            val text = binding.chatEt.text.toString()
            // Non-blank text is cleared from the field and passed to chat as the first message.
            // Blank input plays linear_anim on the input container instead.
            if (text.isBlank().not()) {
                binding.chatEt.setText("")
                binding.chatEt.isCursorVisible = false
                navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.MESSAGE to text))
            } else {
                binding.chatCl.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.linear_anim
                    )
                )
            }
        }

        binding.chatEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the green send icon while the field holds non-blank text, and the plain icon
            // otherwise.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotBlank()) {
                    binding.sendIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_send_green
                        )
                    )
                } else {
                    binding.sendIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_send
                        )
                    )
                }
            }
        })
    }

    private fun setPage(model: AppModel?) {
        // A null model leaves the current texts unchanged.
        model?.let {
            binding.premiumLayout.bannerTv.text = it.landingBanner
            binding.chatEt.hint = it.askSomething
            binding.questionTv.text = it.questionTitle
            binding.questionDescTv.text = it.questionDesc
            binding.chatStartBtn.text = it.start
        }
    }

    private fun changeVipView(vipStatus: Boolean = false) {
        // VIP hides the banner and crown and removes the settings icon's margins. The non-VIP
        // branch shows the banner and starts the pulsator, and does not restore those views or
        // margins.
        if (vipStatus) {
            binding.premiumLayout.root.hide()
            binding.homeToolbar.crownFl.hide()

            val layoutParams =
                binding.homeToolbar.settingIv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding.homeToolbar.settingIv.layoutParams = layoutParams
        } else {
            binding.premiumLayout.root.show()
            binding.homeToolbar.pulsator.start()
        }
    }

    private fun initCategoryAdapter(categoryList: List<Category>) {
        // The click resolves the tapped item's position with indexOf and stores it. It then clears
        // every selected flag, marks that one and redraws the whole row before listing its logics.
        categoryAdapter = CategoryAdapter(categoryList) {
            val index = categoryList.indexOf(it)
            selectedCategoryIndex = index
            categoryList.forEach { data -> data.selected = false }
            categoryList[index].selected = true
            categoryAdapter?.notifyDataSetChanged()
            selectList(categoryList[index].logics, index)
        }

        binding.categoryRv.adapter = categoryAdapter
        // Scrolls to a previously chosen category when the list is rebuilt; position 0 is already
        // visible.
        if (selectedCategoryIndex != 0) binding.categoryRv.smoothScrollToPosition(
            selectedCategoryIndex
        )
    }

    private fun initLogicAdapter() {
        logicAdapter = LogicAdapter {
            // Logics without questions start right away: the email composer opens its sheet, and
            // any other logic is created with an empty parameter array ("[]" from Gson) and the
            // stored volume setting. Logics with questions open the logic sheet to collect
            // answers.
            if (it.questions.isEmpty()) {
                if (it.logicId == "email_composer") {
                    navigate(R.id.emailGeneratorSheet, it)
                } else {
                    val params = JsonArray()
                    chatViewModel.createLogic(
                        it.logicId,
                        params.toString(),
                        prefService.volumeClose
                    )
                    // The 500 ms delay before opening chat gives createLogic time to start. The
                    // navigation is posted to the UI thread.
                    val timer = Timer()
                    timer.schedule(500) {
                        activity?.runOnUiThread { navigateWithArgs(R.id.chatFragment, bundleOf(ChatFragment.LOGIC to true)) }
                    }
                }
            } else {
                navigate(R.id.logicSheet, it)
            }
        }

        binding.logicRv.adapter = logicAdapter
    }


    /**
     * Builds the adapter's rows: an optional popular header with one logic, then the choose-task
     * header and every logic. Example: for index 0 with logic 2 of 3 flagged isAllPopular, rows
     * are [popular, L2, choose, L1, L2, L3], so the popular logic is listed twice.
     */
    private fun selectList(
        list: List<LogicModel>,
        index: Int
    ) {

        val logicSelectList = ArrayList<Any>()
        val titlePopular =
            AppData.settingModel?.localizations?.app?.popular
                ?: ""

        val titleChooseTask =
            AppData.settingModel?.localizations?.app?.chooseTaskForAi
                ?: ""

        // Only the first popular logic is shown under the popular title
        for (logic in list) {
            // The "all" view uses the isAllPopular flag, which is nullable and counts only when
            // true; a single category uses isPopular.
            if (index == 0) {
                if (logic.isAllPopular == true) {
                    logicSelectList.add(titlePopular)
                    logicSelectList.add(logic)
                    break
                }
            } else {
                if (logic.isPopular) {
                    logicSelectList.add(titlePopular)
                    logicSelectList.add(logic)
                    break
                }
            }
        }

        // An empty list gives no rows at all, which clears the adapter.
        if (list.isNotEmpty()) {
            logicSelectList.add(titleChooseTask)
            logicSelectList.addAll(list)
        }

        logicAdapter?.setData(logicSelectList)
    }

    private fun setupFirebaseTokenListener() {
        // A failed token task is ignored; a non-null token is passed to the view model to save.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            val token = task.result
            logI("token-fcm received")
            token?.let { viewModel.saveToken(it) }
        })
    }

    /**
     * Fragment result keys; the sheets that send these results must use the same strings.
     */
    companion object {
        const val CLOSE_CONVERSATION = "CLOSE_CONVERSATION"
        const val START_CONVERSATION = "START_CONVERSATION"
        const val CLOSE_LOGIC = "CLOSE_LOGIC"
    }
}
