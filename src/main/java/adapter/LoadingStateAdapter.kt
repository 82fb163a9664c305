/*
 * Paging footer row. LoadStateAdapter adds the row while the append state is Loading or Error and
 * drops it when that state is NotLoading.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.chat.databinding.ChatModuleItemLoadingBinding

/**
 * List footer that shows a progress bar while the next page loads.
 */
class LoadingStateAdapter : LoadStateAdapter<LoadingStateAdapter.LoadingViewHolder>() {
    class LoadingViewHolder(val binding: ChatModuleItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingViewHolder =
        LoadingViewHolder(
            ChatModuleItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {
        /**
         * On LoadState.Error the row is still shown, but its bar is hidden.
         */
        holder.binding.loadingProgress.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }
}
