/*
 * Builds one team statistic row as a vertical LinearLayout that wraps an inflated child layout.
 * Every constructor runs init, which inflates the row and looks up its title, value, standing and
 * two bar containers. The row is not attached until populate runs. Because all lookups happen at
 * construction, callers can use the setters either before or after populate.
 */
package com.belravel.nba.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.belravel.ahl.monsters.R

class TeamStatBarView : LinearLayout {

    private lateinit var teamStatRow : LinearLayout
    private lateinit var teamStatTitle : TextView
    private lateinit var teamStatValue : TextView
    private lateinit var teamStatStanding : TextView
    private lateinit var fillValueContainer : ViewGroup
    private lateinit var emptyValueContainer : ViewGroup

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, any layout parameters declared on the row's root in XML are not
        // applied. The row instead gets default parameters when populate adds it.
        teamStatRow = vi.inflate(R.layout.card_team_stat_f4_layout, null) as LinearLayout

        // The row's view ids live in the shared app module's R class
        teamStatTitle = teamStatRow.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.team_stat_title)
        teamStatValue = teamStatRow.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.team_stat_value)
        teamStatStanding = teamStatRow.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.team_stat_standing)
        fillValueContainer = teamStatRow.findViewById<LinearLayout>(com.belravel.nba.mobileapp.R.id.team_stat_fill_value_container)
        emptyValueContainer = teamStatRow.findViewById<LinearLayout>(com.belravel.nba.mobileapp.R.id.team_stat_empty_value_container)
    }

    fun setTeamStatTitle(text : String, color : Int) {
        teamStatTitle.text = text
        teamStatTitle.setTextColor(color)
    }

    fun setTeamStatValue(text : String, color : Int) {
        teamStatValue.text = text
        teamStatValue.setTextColor(color)
    }

    fun setTeamStatStandingValue(text : String, color : Int) {
        teamStatStanding.text = text
        teamStatStanding.setTextColor(color)
    }

    fun setFillContainerWeight(value : Float, total : Float, color : Int) {
        // A width of 0 with weight value / total lets a LinearLayout parent share width by weight.
        // For example, 30 of 100 gives the fill a weight of 0.3, and setEmptyContainerWeight(70,
        // 100) gives the empty part 0.7, so the bar reads 30 percent.
        val teamValueContainerParams = LayoutParams(0, LayoutParams.MATCH_PARENT, value / total)
        fillValueContainer.layoutParams = teamValueContainerParams
        fillValueContainer.setBackgroundColor(color)
    }

    fun setEmptyContainerWeight(value : Float, total : Float, color : Int) {
        val teamValueContainerParams = LayoutParams(0, LayoutParams.MATCH_PARENT, value / total)
        emptyValueContainer.layoutParams = teamValueContainerParams
        emptyValueContainer.setBackgroundColor(color)
    }

    /**
     * Call this only once per instance, because adding teamStatRow again would throw while it
     * already has a parent.
     */
    fun populate() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        addView(teamStatRow)
        invalidate()
    }
}
