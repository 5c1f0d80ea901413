/*
 * Wraps one team row's generated view binding so callers can fill that row's views directly.
 */
package bai.curinaisenseitosan.maglubeshikonia.recycle

import androidx.recyclerview.widget.RecyclerView

import bai.curinaisenseitosan.maglubeshikonia.databinding.ItemTeamBinding

class TeamViewHolder(val binding: ItemTeamBinding) : RecyclerView.ViewHolder(binding.root)
