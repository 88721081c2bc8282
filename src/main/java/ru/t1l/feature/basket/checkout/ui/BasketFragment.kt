/*
 * Runs the checkout screen on top of CheckoutViewModel: it binds the view model into basket_layout
 * and turns each one-shot event from getAlerts() into navigation, a dialog, a toast or a payment
 * flow. Payment flows started here (Google Pay, the intent with code 888, and others the navigator
 * starts) come back through onActivityResult, which passes them back into the view model. The
 * Google Pay client is built in onCreate and must exist before onViewCreated checks readiness and
 * before startPayment runs. The custom dialogs share one dialog slot, and touchInProgress links
 * the list's touch listener to its scroll listener.
 */
package ru.t1l.feature.basket.checkout.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import dagger.android.support.DaggerFragment
import error.ErrorModel
import event.EventObserver
import app.payments.googlepay.GooglePayRequestFactory
import javax.inject.Inject
import app.ui2.bindImeAnimation
import app.ui2.hideKeyboard
import logging.Logger
import app.menu.OnMenuItemSelectedListener
import navigator.Navigator
import app.ui.setPaddingOrKeep
import app.phone.Refreshable
import ru.t1l.feature.basket.checkout.R
import checkoutbinding.BasketLayoutBinding
import app.payment.model.PaymentEvent as BasketEvent
import app.payment.model.PaymentEvent.Back
import app.payment.model.PaymentEvent.Cancel
import app.payment.model.PaymentEvent.Confirm
import app.payment.model.PaymentEvent.GooglePay
import app.payment.model.PaymentEvent.Loading
import app.payment.model.PaymentEvent.OnlinePayment
import app.payment.model.PaymentEvent.Pay
import app.payment.model.PaymentEvent.PickAddress
import app.payment.model.PaymentEvent.Refresh
import app.payment.model.PaymentEvent.Retry
import app.payment.model.PaymentEvent.SberPay
import app.payment.model.PaymentEvent.ShowDelayDateDialog
import app.payment.model.PaymentEvent.ShowError
import ru.t1l.common.extension.dataBinding as viewBinding
import checkout.ui.CheckoutViewModel
import java.util.Date
import kotlin.math.max

class BasketFragment : DaggerFragment(), Refreshable {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var errorModel: ErrorModel

    @Inject
    lateinit var router: OnMenuItemSelectedListener

    /**
     * Assigned in onCreate, then read by checkReadyToPay and startPayment, which both run later in
     * the lifecycle.
     */
    private lateinit var mPaymentsClient: PaymentsClient

    /**
     * Lazy, so the injected factory is present by first use; the first access is setViewModel in
     * onCreateView.
     */
    private val viewModel: CheckoutViewModel by lazy {
        ViewModelProvider(this@BasketFragment, factory).get(CheckoutViewModel::class.java)
    }

    private var initialized = false

    private val binding by viewBinding<BasketLayoutBinding>(R.layout.basket_layout)

    /**
     * Follows the latest list touch: DOWN gives true, MOVE keeps true, UP gives false; the scroll
     * listener reads it to tell finger scrolls from fling or programmatic ones.
     */
    private var touchInProgress = false

    /**
     * Holds the one custom dialog on screen; each show method dismisses the previous one before
     * storing its own. The confirm dialog is never stored here.
     */
    private var dialog: Dialog? = null

    /**
     * Clearing the reference turns later dialog?.dismiss() calls into no-ops.
     */
    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Classes that carry data are matched with is, singleton events with ==; an event matching no
     * branch is ignored.
     */
    private fun handleEvent(event: BasketEvent) {
        if (event is ShowError) {
            Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            if (event.finish) {
                requireActivity().finish()
            }
        } else if (event is Cancel) {
            navigator.openBasketPage(requireActivity())
        } else if (event is OnlinePayment) {
            // Lowered so the next attachTouchListeners call walks the view tree again instead of
            // returning early.
            listenersAttached = false
            openPaymentUrl(event.url)
        } else if (event is Back) {
            showSuccessDialog()
        } else if (event is GooglePay) {
            startPayment(event.request)
        } else if (event is Pay) {
            navigator.openMainPage(requireContext())
        } else if (event is BasketEvent.Dismiss) {
            showErrorMessage()
        } else if (event is ShowDelayDateDialog) {
            // The picker returns epoch milliseconds; only a positive value schedules delivery, so
            // 0 (or any negative) cancels the delay instead.
            navigator.showDatePicker(this, event.date, event.intervals) { chosenDate ->
                if (chosenDate > 0) {
                    viewModel.scheduleDelivery(Date(chosenDate))
                } else {
                    viewModel.cancelDelay()
                }
            }
        } else if (event is Loading) {
            navigator.openAuthPage(requireActivity())
        } else if (event is PickAddress) {
            navigator.openAddressMapPage(this, event.date)
        } else if (event == Confirm) {
            navigator.openMainPage(requireContext())
        } else if (event == Retry) {
            navigator.openBasketPage(requireActivity())
        } else if (event == Refresh) {
            showMessageDialog()
        } else if (event is SberPay) {
            // The intent holds only a data URI, so the system resolves the target from it; its
            // result comes back under 888.
            val intent = Intent().apply {
                data = Uri.parse(event.data)
            }
            startActivityForResult(intent, 888)
        } else if (event == BasketEvent.PickPayment) {
            navigator.showPaymentSelection(this)
        } else if (event == BasketEvent.ShowContactlessInfo) {
            showWarningDialog()
        }
    }

    /**
     * Returns silently when the factory yields no value or the JSON does not parse; otherwise the
     * answer arrives asynchronously in onReadyToPayResult.
     */
    private fun checkReadyToPay() {
        val readyToPayJson = GooglePayRequestFactory.createCardOnlyRequest()
        if (!readyToPayJson.hasValue) return

        val googlePayRequest = IsReadyToPayRequest.fromJson(readyToPayJson.value.toString()) ?: return

        mPaymentsClient.isReadyToPay(googlePayRequest).addOnCompleteListener(this::onReadyToPayResult)
    }

    private fun onReadyToPayResult(task: Task<Boolean>) {
        try {
            // getResult rethrows a failed task as ApiException; a null result counts as not ready.
            val result = task.getResult(ApiException::class.java) ?: false
            viewModel.setGooglePayAvailable(result)
        } catch (e: Exception) {
            // On failure the view model is never told, so its Google Pay flag keeps its prior
            // value.
            Logger.d(e)
        }
    }

    private fun onRootTouch(view: View, event: MotionEvent): Boolean {
        return false
    }

    private fun onRecyclerTouch(view: View, event: MotionEvent): Boolean {
        touchInProgress = event.actionMasked != MotionEvent.ACTION_UP
        return false
    }

    private var listenersAttached = false

    /**
     * Does nothing while listenersAttached is already true; otherwise it sets the listener on this
     * view, recurses into ViewGroup children, then raises the flag.
     */
    private fun attachTouchListeners(view: View) {
        if (!listenersAttached) {
            view.setOnTouchListener(this@BasketFragment::onRootTouch)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    attachTouchListeners(view.getChildAt(i))
                }
            }

            listenersAttached = true
        }
    }

    /**
     * Tapping anywhere on the inflated content dismisses the dialog; the background drawable is
     * applied after show().
     */
    private fun showMessageDialog() {
        dialog?.dismiss()
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_footer, null)
        val messageText = dialogView.findViewById<View?>(R.id.message) as? TextView
        messageText?.setText(R.string.message_text)
        val builder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dialog = builder
        builder.show()
        builder.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        dialogView.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Not cancelable by back press or outside touch, so the user must pick: confirm rechecks the
     * order status, cancel reloads everything. It is kept local, so onPause and dismissDialog do
     * not close it.
     */
    private fun showConfirmDialog(msg: CharSequence) {
        val dialog = android.app.AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm_text) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                viewModel.checkOrderStatus()
            }
            .setNegativeButton(R.string.cancel_text) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                viewModel.refreshAll()
            }
            .create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Same dialog pattern as showMessageDialog, but only the layout's button dismisses it.
     */
    private fun showSuccessDialog() {
        dialog?.dismiss()
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_item, null)
        val messageText = dialogView.findViewById<View?>(R.id.message) as? TextView
        messageText?.setText(R.string.success_text)
        val builder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dialog = builder
        builder.show()
        builder.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        dialogView.findViewById<View?>(R.id.button)?.let {
            (it as? Button)?.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Public entry point for the host to pass the payment id and hash to the view model.
     */
    fun confirmOrder(id: String, hash: String) {
        viewModel.onPaymentResult(id, hash)
    }

    /**
     * A null request starts nothing; resolveTask sends the outcome to onActivityResult under 555.
     */
    private fun startPayment(request: PaymentDataRequest?) {
        if (request != null) {
            val paymentTask = mPaymentsClient.loadPaymentData(request)
            AutoResolveHelper.resolveTask(paymentTask, requireActivity(), 555)
        }
    }

    private fun openPaymentUrl(url: String) {
        navigator.openPaymentPage(this, url)
    }

    private fun showErrorMessage() {
        val msg = getString(R.string.error_text)
        showConfirmDialog(msg)
    }

    /**
     * Reuses the success dialog's layout with the warning text.
     */
    private fun showWarningDialog() {
        dialog?.dismiss()
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_item, null)
        val messageText = dialogView.findViewById<View?>(R.id.message) as? TextView
        messageText?.setText(R.string.warning_text)
        val builder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dialog = builder
        builder.show()
        builder.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        dialogView.findViewById<View?>(R.id.button)?.let {
            (it as? Button)?.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Refreshable hook that lets the host reload all checkout data.
     */
    override fun refresh() {
        viewModel.refreshAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Codes 666, 444 and Google Pay's 555 share the same handling: only the order's status
            // on the server tells whether it is paid. Any result other than RESULT_OK, including a
            // cancel, shows the failure toast.
            666, 444, 555 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.checkOrderStatus()
            } else {
                val msg = getString(R.string.payment_failed_text)
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }

            // Only a successful result retries the order; any other result code is dropped.
            667 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.retryOrder()
            }

            // Refreshes whatever the result code is.
            888 -> {
                viewModel.refreshAll()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialized = true

        // The client is tied to the hosting activity and uses the production Wallet environment.
        mPaymentsClient =
            Wallet.getPaymentsClient(
                activity as Activity,
                Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build()
            )
    }

    private var inflated = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflated = true
        // First access of the lazy viewModel, so the factory is resolved here.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // onPause normally has already cleared the dialog by this point; this covers any dialog
        // still showing.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses and forgets any custom dialog each time the fragment pauses, so it is gone
        // when the screen resumes.
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the list's own touch listener is set below, so that later setOnTouchListener
        // is the one the list keeps.
        attachTouchListeners(view)
        binding.toolbar.setNavigationOnClickListener {
            binding.root.hideKeyboard()
            navigator.openBasketPage(requireActivity())
        }
        // With the resource flag off, readiness is never checked here and setGooglePayAvailable is
        // not called.
        if (resources.getBoolean(R.bool.is_google_pay_enabled)) {
            checkReadyToPay()
        }
        val errorLayout = binding.errorLayout
        // The error layout's retry button retries the order through the view model.
        errorModel.setRetryAction {
            viewModel.retryOrder()
        }
        errorLayout.setErrorModel(errorModel)
        // Tied to the view lifecycle, so events stop when the view is destroyed and resume with
        // the next view.
        viewModel.getAlerts().observe(
            viewLifecycleOwner,
            EventObserver(this::handleEvent)
        )

        // Local to this view creation and captured by the insets listener, so a recreated view
        // starts over at false.
        var paddingSetup = false

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // From API 30 on, the list's bottom padding is applied only on the first insets pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && paddingSetup) {
            } else {
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

                // The padding is the larger of the bars and the keyboard: a 48 px nav bar with a
                // 300 px keyboard gives 300; with the keyboard hidden the IME inset is 0 and it
                // gives 48.
                binding.recycle.setPaddingOrKeep(
                    paddingBottom = max(insets.bottom, imeInsets.bottom)
                )
            }

            paddingSetup = true

            // Only system bars pad the error layout, on every insets pass.
            binding.errorLayout.root.setPadding(0, 0, 0, insets.bottom)

            // Returned unconsumed so child views also receive the insets.
            windowInsets
        }
        binding.recycle.let {
            binding.recycle.bindImeAnimation()
        }
        // Only on recreation from saved state, where pickers from the previous instance may still
        // be attached.
        if (savedInstanceState != null) {
            navigator.clearPickers(this)
        }

        binding.recycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a scroll made while a finger is down hides the keyboard of the focused
                // view.
                if (touchInProgress)
                    requireActivity().currentFocus?.hideKeyboard()
            }
        })
        binding.recycle.setOnTouchListener(this@BasketFragment::onRecyclerTouch)
        // Lowered so a later attachTouchListeners call walks the tree again.
        listenersAttached = false
    }

    companion object
}
