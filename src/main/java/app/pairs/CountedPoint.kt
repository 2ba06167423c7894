package app.pairs

/** A chart bucket: a point whose y sums [app.aggregation.WeightAggregate.right] values (the profile's WeightAggregate). */
typealias CountedPoint = app.aggregation.WeightAggregate
