package rewards

/** An award chosen on checkout: its id, kind, how much of it is spent, its merchant. */
typealias SelectedReward = app.perks.Award
