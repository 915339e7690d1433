package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.navi.binding.CopyrightBinding
import app.map.ui2.SpotTitleViewModel

class CopyrightViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: SpotTitleViewModel,
) : (Context) -> View {
    /**
     * Inflation uses the supplied inflater, not the context argument. Every call yields a new
     * binding.
     */
    override fun invoke(context: Context): View {
        val binding = CopyrightBinding.inflate(inflater)
        binding.copyright = viewModel
        return binding.root
    }
}
