/*
 * Collects an email's sender name, recipient name and main idea, plus one choice each for
 * audience, tone, intent and length, then sends them to ChatViewModel.createLogic. Labels, hints
 * and picker options come from the LogicModel passed as a navigation argument, and the previous
 * submission is restored from PrefService. initUI fills the saved values first, so the selected*
 * strings are set before each picker adapter marks its matching option. On submit, isValid stops
 * at the first empty input, generateJsonString saves the inputs and builds the request body, and
 * the sheet then posts a CLOSE_LOGIC result and dismisses itself.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.valvovan.android.R
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetEmailGeneratorBinding
import app.valvovan.android.network.models.EmailData
import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.network.models.TextModel
import app.valvovan.android.ui.home.ChatViewModel
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.logic.adapter.TextPickerAdapter
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.hideKeyboard
import app.valvovan.android.util.ext.setOnSingleClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmailGeneratorSheet :
    BaseSheetFragment<SheetEmailGeneratorBinding>(SheetEmailGeneratorBinding::inflate) {

    private val args by navArgs<EmailGeneratorSheetArgs>()

    private val chatViewModel by sharedViewModel<ChatViewModel>()
    private val prefService by inject<PrefService>()

    /**
     * Set from the navigation argument in initUI; its logicId goes into createLogic and its
     * localizations supply every label and picker list.
     */
    var logicModel: LogicModel? = null
    var saveModel: SaveModel? = null

    var audienceAdapter: TextPickerAdapter? = null
    var toneAdapter: TextPickerAdapter? = null
    var intentAdapter: TextPickerAdapter? = null
    var lengthAdapter: TextPickerAdapter? = null

    var emailData: EmailData? = null

    /**
     * Each selected* field holds the postVal of the chosen picker item, and an empty string means
     * nothing is chosen, which isValid rejects.
     */
    var selectedTone = ""
    var selectedAudience = ""
    var selectedIntent = ""
    var selectedLength = ""

    override val isFullScreen: Boolean get() {
        return true
    }

    override fun initUI() {
        logicModel = args.data
        // Must run before the localizations block, because the init*Adapter methods read the
        // selected* fields to preselect an option.
        fillSaveData()

        binding.titleTv.text = logicModel?.title

        // When localizations is null, no label, hint or adapter is set, and the pickers stay
        // empty.
        logicModel?.localizations?.let {
            binding.writeBtn.text = it.buttonTitle
            binding.fromNameTv.text = it.fromName
            binding.fromNameEt.hint = it.placeHolderNameSurname
            binding.toNameTv.text = it.toName
            binding.toNameEt.hint = it.placeHolderNameSurname
            binding.mainIdeaTv.text = it.mainIdea
            binding.mainIdeaEt.hint = it.placeholderMainIdea
            binding.audienceTv.text = it.audience
            it.audienceVals?.let { values -> initAudienceAdapter(values) }
            binding.toneTv.text = it.tone
            it.toneVals?.let { values -> initToneAdapter(values) }
            binding.intentTv.text = it.intent
            it.intentVals?.let { values -> initIntentAdapter(values) }
            binding.lengthTv.text = it.mailLength
            it.mailLengthVals?.let { values -> initLengthAdapter(values) }
        }
    }

    private fun fillSaveData() {
        // Falls back to a new SaveModel when nothing is stored, so generateJsonString has an
        // object to attach the new emailData to.
        saveModel = if (prefService.saveModel == null) SaveModel() else prefService.saveModel
        emailData = saveModel?.emailData
        emailData?.let {
            binding.fromNameEt.setText(it.fromName)
            binding.toNameEt.setText(it.toName)
            binding.mainIdeaEt.setText(it.mainIdea)
            // Null saved values become empty strings, so they count as unselected in isValid.
            selectedAudience = it.audience ?: ""
            selectedTone = it.tone ?: ""
            selectedIntent = it.intent ?: ""
            selectedLength = it.length ?: ""
        }
    }

    private fun initAudienceAdapter(textPickerValues: List<TextModel>) {
        // Marks every option whose postVal equals the saved audience; on a first run the saved
        // value is empty and nothing is marked.
        if (selectedAudience.isNotEmpty()) {
            for (item in textPickerValues) {
                if (item.postVal == selectedAudience) item.selected = true
            }
        }
        // The click handler finds the tapped item with indexOf, clears every flag, sets only that
        // item and redraws the whole list. Example: with options A, B, C and B marked, tapping C
        // leaves only C marked and sets selectedAudience to C's postVal.
        audienceAdapter = TextPickerAdapter(textPickerValues) { value ->
            val index = textPickerValues.indexOf(value)
            for (item in textPickerValues) item.selected = false
            textPickerValues[index].selected = true
            selectedAudience = textPickerValues[index].postVal
            audienceAdapter?.notifyDataSetChanged()
        }
        binding.audienceRv.adapter = audienceAdapter
    }

    /**
     * Same preselect-and-single-choice pattern as the audience picker, writing to selectedTone.
     */
    private fun initToneAdapter(textPickerValues: List<TextModel>) {
        if (selectedTone.isNotEmpty()) {
            for (item in textPickerValues) {
                if (item.postVal == selectedTone) item.selected = true
            }
        }
        toneAdapter = TextPickerAdapter(textPickerValues) { value ->
            val index = textPickerValues.indexOf(value)
            for (item in textPickerValues) item.selected = false
            textPickerValues[index].selected = true
            selectedTone = textPickerValues[index].postVal
            toneAdapter?.notifyDataSetChanged()
        }
        binding.toneRv.adapter = toneAdapter
    }

    /**
     * Same pattern as the audience picker, writing to selectedIntent.
     */
    private fun initIntentAdapter(textPickerValues: List<TextModel>) {
        if (selectedIntent.isNotEmpty()) {
            for (item in textPickerValues) {
                if (item.postVal == selectedIntent) item.selected = true
            }
        }
        intentAdapter = TextPickerAdapter(textPickerValues) { value ->
            val index = textPickerValues.indexOf(value)
            for (item in textPickerValues) item.selected = false
            textPickerValues[index].selected = true
            selectedIntent = textPickerValues[index].postVal
            intentAdapter?.notifyDataSetChanged()
        }
        binding.intentRv.adapter = intentAdapter
    }

    /**
     * Same pattern as the audience picker, writing to selectedLength.
     */
    private fun initLengthAdapter(textPickerValues: List<TextModel>) {
        if (selectedLength.isNotEmpty()) {
            for (item in textPickerValues) {
                if (item.postVal == selectedLength) item.selected = true
            }
        }
        lengthAdapter = TextPickerAdapter(textPickerValues) { value ->
            val index = textPickerValues.indexOf(value)
            for (item in textPickerValues) item.selected = false
            textPickerValues[index].selected = true
            selectedLength = textPickerValues[index].postVal
            lengthAdapter?.notifyDataSetChanged()
        }
        binding.lengthRv.adapter = lengthAdapter
    }

    override fun listeners() {
        binding.backIv.setOnClickListener {
            goBack()
        }

        // Nothing is sent or dismissed unless every field passes isValid.
        binding.writeBtn.setOnSingleClickListener {
            if (isValid()) {
                val jsonString = generateJsonString()
                // Falls back to an empty logic id when logicModel is null; the volumeClose
                // preference is passed through unchanged.
                chatViewModel.createLogic(
                    logicModel?.logicId ?: "",
                    jsonString,
                    prefService.volumeClose
                )
                // Posts an empty bundle under the CLOSE_LOGIC key for whatever listener is
                // registered for it, before this sheet is dismissed.
                setFragmentResult(HomeFragment.CLOSE_LOGIC, Bundle.EMPTY)
                dismiss()
            }
        }

        // A tap on the top container dismisses the soft keyboard.
        binding.topCl.setOnClickListener {
            hideKeyboard()
        }
    }

    /**
     * Builds an array of one-key objects in a fixed order, e.g.
     * [{"from_name":"Ann"},{"to_name":"Bob"},{"main_idea":"..."},{"audience":"..."},{"tone":"..."},{"intent":"..."},{"length":"..."}].
     * It also has a side effect: it stores the inputs.
     */
    private fun generateJsonString(): String {
        val array = JsonArray()

        val emailData = EmailData()
        emailData.fromName = binding.fromNameEt.text.toString()
        emailData.toName = binding.toNameEt.text.toString()
        emailData.mainIdea = binding.mainIdeaEt.text.toString()
        emailData.audience = selectedAudience
        emailData.tone = selectedTone
        emailData.intent = selectedIntent
        emailData.length = selectedLength
        // Stores the inputs before the request is made, so fillSaveData can refill the form the
        // next time the sheet opens.
        saveModel?.emailData = emailData
        prefService.saveModel = saveModel

        // The keys here are what the receiver reads, so renaming or reordering them changes the
        // request body.
        val jsonObject1 = JsonObject()
        jsonObject1.addProperty("from_name", binding.fromNameEt.text.toString())
        array.add(jsonObject1)
        val jsonObject2 = JsonObject()
        jsonObject2.addProperty("to_name", binding.toNameEt.text.toString())
        array.add(jsonObject2)
        val jsonObject3 = JsonObject()
        jsonObject3.addProperty("main_idea", binding.mainIdeaEt.text.toString())
        array.add(jsonObject3)
        val jsonObject4 = JsonObject()
        jsonObject4.addProperty("audience", selectedAudience)
        array.add(jsonObject4)
        val jsonObject5 = JsonObject()
        jsonObject5.addProperty("tone", selectedTone)
        array.add(jsonObject5)
        val jsonObject6 = JsonObject()
        jsonObject6.addProperty("intent", selectedIntent)
        array.add(jsonObject6)
        val jsonObject7 = JsonObject()
        jsonObject7.addProperty("length", selectedLength)
        array.add(jsonObject7)

        return array.toString()
    }

    /**
     * Checks the three text fields first and then the four pickers, in order, and returns false at
     * the first empty one after playing linear_anim on it, so only one field is flagged per tap.
     * Text fields pass as soon as they hold any character, including only spaces.
     */
    private fun isValid(): Boolean {
        if (binding.fromNameEt.text.isNullOrEmpty()) {
            binding.fromNameEt.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (binding.toNameEt.text.isNullOrEmpty()) {
            binding.toNameEt.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (binding.mainIdeaEt.text.isNullOrEmpty()) {
            binding.mainIdeaEt.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (selectedAudience.isEmpty()) {
            // Scrolls to the height of the scroll view's first child, i.e. its end, so the picker
            // lists are in view while the animation plays.
            binding.scrollview.smoothScrollTo(0, binding.scrollview.getChildAt(0).height)
            binding.audienceRv.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (selectedTone.isEmpty()) {
            // Same scroll-then-animate step as for the audience picker.
            binding.scrollview.smoothScrollTo(0, binding.scrollview.getChildAt(0).height)
            binding.toneRv.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (selectedIntent.isEmpty()) {
            // Same scroll-then-animate step as for the audience picker.
            binding.scrollview.smoothScrollTo(0, binding.scrollview.getChildAt(0).height)
            binding.intentRv.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        if (selectedLength.isEmpty()) {
            // Same scroll-then-animate step as for the audience picker.
            binding.scrollview.smoothScrollTo(0, binding.scrollview.getChildAt(0).height)
            binding.lengthRv.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.linear_anim
                )
            )
            return false
        }

        // Reached only when all seven inputs are non-empty.
        return true
    }
}
