package com.dalvotor.braingame.mathsgame.MathQuiz.Utils;

public class NoRepeatRandom
{
    private int[] number;
    private int size;
    private int count;

    /**
     * Holds min..max inclusive, e.g. (0, 4) gives the five values 0..4. A max below min - 1 makes
     * the array size negative and throws.
     */
    public NoRepeatRandom(int min, int max)
    {
        // Calculating the range
        count = max - min + 1;
        // Initializing the number array
        number = new int[count];

        int n = min;
        for (int i = 0; i < count; i++)
            number[i] = n++;
        size = count;
    }

    public int GetRandom()
    {
        // Every value has already been drawn.
        if (size <= 0)
            return -1;

        // Picks only among the first size slots, because drawn values sit past them.
        int index = (int) (size * Math.random());

        // Swap the picked number to the end so it is not picked again
        int result = number[index];
        number[index] = number[size - 1];
        number[size - 1] = result;
        size--;

        return result;
    }
}
