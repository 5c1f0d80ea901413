/*
 * Builds a fixed ranking of twenty national entries as Team objects, each with position, name,
 * point total, three integer counts and a flag drawable id. A new list is built on every call, and
 * nothing is cached or shared between calls. Entries are added in position order with points
 * descending, and the screen shows them in that order without sorting.
 */
package bai.curinaisenseitosan.maglubeshikonia.data

import bai.curinaisenseitosan.maglubeshikonia.R

object TeamInfo {

    fun getTeamsList(): List<Team> {
        val teamList = mutableListOf<Team>()

        // The pos values run 1 to 20 and match insertion order, and the adapter prints pos
        // directly, so inserting a team means renumbering every entry after it.
        teamList.add(Team(1, "Англия", 89.427, 4, 2, 1,R.drawable.england))
        teamList.add(Team(2, "Испания", 79.284, 4, 2, 1,R.drawable.spain))
        teamList.add(Team(3, "Германия", 68.231, 4, 2, 1,R.drawable.germany))
        teamList.add(Team(4, "Италия", 62.211, 4, 2, 1,R.drawable.italy))
        teamList.add(Team(5, "Франция", 50.497, 3, 2, 1,R.drawable.france))
        teamList.add(Team(6, "Нидерланды", 49.100, 3, 1, 2,R.drawable.netherlands))
        teamList.add(Team(7, "Португалия", 47.382, 2, 1, 2,R.drawable.portugal))
        teamList.add(Team(8, "Шотландия", 35.200, 2, 1, 2,R.drawable.scotland))
        teamList.add(Team(9, "Австрия", 31.200, 2, 1, 2,R.drawable.austria))
        teamList.add(Team(10, "Бельгия", 30.400, 2, 1, 2,R.drawable.belgium))
        teamList.add(Team(11, "Сербия", 28.875, 2, 1, 2,R.drawable.serbia))
        teamList.add(Team(12, "Норвегия", 26.750, 2, 1, 2,R.drawable.norway))
        teamList.add(Team(13, "Чехия", 26.550, 2, 1, 2,R.drawable.czech))
        teamList.add(Team(14, "Швейцария", 26.425, 2, 1, 2,R.drawable.switzerland))
        teamList.add(Team(15, "Россия", 26.215, 2, 1, 2,R.drawable.russia))
        teamList.add(Team(16, "Украина", 26.100, 1, 0, 3,R.drawable.ukrain))
        teamList.add(Team(17, "Хорватия", 25.150, 1, 0, 3,R.drawable.croatia))
        teamList.add(Team(18, "Греция", 24.725, 1, 0, 3,R.drawable.greece))
        teamList.add(Team(19, "Дания", 24.625, 1, 0, 3,R.drawable.dania))
        teamList.add(Team(20, "Израиль", 23.000, 1, 0, 3,R.drawable.izrail))

        return teamList
    }
}
