/*
 * Shows Team items in a RecyclerView, creating one ItemTeamBinding per view holder and filling it
 * from the item at the bound position. ListAdapter diffs each submitted list against the current
 * one through TeamDiffCallback, so only rows that changed are rebound.
 */
package bai.curinaisenseitosan.maglubeshikonia.recycle

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import bai.curinaisenseitosan.maglubeshikonia.data.Team
import bai.curinaisenseitosan.maglubeshikonia.databinding.ItemTeamBinding

class TeamAdapter : ListAdapter<Team, TeamViewHolder>(TeamDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = getItem(position)
        with(holder.binding) {
            // The flag drawable becomes the background of the whole row, so the text views are
            // drawn on top of it.
            root.setBackgroundResource(team.flag)
            tvPosition.text = "Место: ${team.pos}"
            tvName.text = team.name
            tvPoints.text = "Общая сумма очков: ${team.points}"
            tvLch.text = "ЛЧ: ${team.lch}"
            tvLe.text = "ЛЕ: ${team.le}"
            tvLc.text = "ЛК: ${team.lc}"
        }
    }


}
