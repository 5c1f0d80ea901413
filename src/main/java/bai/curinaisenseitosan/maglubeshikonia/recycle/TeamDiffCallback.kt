package bai.curinaisenseitosan.maglubeshikonia.recycle

import androidx.recyclerview.widget.DiffUtil

import bai.curinaisenseitosan.maglubeshikonia.data.Team

/**
 * A row stands for one team, known by its name; Team is a data class, so any other changed field
 * makes the row's contents differ.
 */
object TeamDiffCallback : DiffUtil.ItemCallback<Team>() {

    override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean = oldItem == newItem
}
