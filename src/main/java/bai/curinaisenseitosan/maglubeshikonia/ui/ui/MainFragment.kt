/*
 * Hosts the team list screen. The view is inflated in onCreateView, the adapter is attached and
 * given the static list in onViewCreated, and the binding is released in onDestroyView. The
 * binding getter may only be used between onCreateView and onDestroyView; outside that window the
 * !! on a null _binding throws NullPointerException.
 */
package bai.curinaisenseitosan.maglubeshikonia.ui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import bai.curinaisenseitosan.maglubeshikonia.data.TeamInfo
import bai.curinaisenseitosan.maglubeshikonia.databinding.FragmentMainBinding
import bai.curinaisenseitosan.maglubeshikonia.recycle.TeamAdapter

class MainFragment : Fragment() {

    companion object {
        fun newInstance() = MainFragment()
    }

    private var _binding: FragmentMainBinding? = null
    private val binding: FragmentMainBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is made each time the view is created again, so it never refers to an
        // earlier, destroyed RecyclerView.
        val adapter = TeamAdapter()
        binding.rvTeams.adapter = adapter
        adapter.submitList(TeamInfo.getTeamsList())
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while the
        // fragment itself stays, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
