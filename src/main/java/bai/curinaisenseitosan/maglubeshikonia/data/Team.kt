package bai.curinaisenseitosan.maglubeshikonia.data

/**
 * pos is the stored rank, shown as given rather than computed from points.
 */
data class Team(
    val pos: Int,
    val name: String,
    val points: Double,
    val lch: Int,
    val le: Int,
    val lc: Int,
    val flag: Int  // drawable resource id of the team's flag
)
