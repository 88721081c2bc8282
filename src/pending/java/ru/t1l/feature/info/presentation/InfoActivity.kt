package ru.t1l.feature.info.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import activity.BindingActivity
import contract.BaseContract
import contract.ContractInjector
import contract.ContractProvider
import contract.EventRouter
import javax.inject.Inject
import ru.t1l.feature.info.R

class InfoActivity :
    BindingActivity(),
    ContractProvider {

    @Inject
    lateinit var injector: EventRouter

    override val contract: BaseContract
        get() = injector

    override fun createFragment(): Fragment =
        InfoFragment.newInstance()

    override val toolbarTitle: String
        get() = resources.getString(R.string.infoTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injector is set before anything reads
        // contract. Reading the lateinit property earlier would throw.
        ContractInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
