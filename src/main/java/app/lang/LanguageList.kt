package app.lang

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.flowWithLifecycle
import app.locale.LocaleSpec
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/** The languages offered (the system default "" first, then R.array.lang_tags) with the app's current tag as region. */
fun LanguageViewModel.langCode(context: Context): Flow<LocaleSpec> = flow {
    val tags = listOf("") + context.resources.getStringArray(R.array.lang_tags)
    emit(LocaleSpec(AppCompatDelegate.getApplicationLocales().toLanguageTags(), tags))
}

suspend fun LanguageActivity.observeLanguage() =
    viewModel.langCode(applicationContext).flowWithLifecycle(lifecycle).collectLatest { onLanguageSelected(it) }

/** Shows the languages with the one in use (or the row chosen before a recreation) marked. */
fun LanguageActivity.onLanguageSelected(spec: LocaleSpec) {
    recyclerAdapter.selectedTag = spec.region ?: ""
    recyclerAdapter.selectedPosition = viewModel.currentIndex
    recyclerAdapter.submitList(spec.langTags?.map { it as String })
}
